#!/usr/bin/env python3
"""Finds the files of src/main/java and src/test/java that compile: builds, leaves out each file that has an error,
and builds again until the build passes. Writes the list to build/excluded-files.txt (or --out),
each file with the first error that left it out. Files named in build/excluded-fixed.txt
(pieces and copies that are never built) stay out whatever happens; one written
"A  # needs B [C ...]: why" stays out of the list build/excluded-files.txt while B (or C ...) is out (other --out lists build it, to work on).
Usage: python3 build/fixpoint.py [--build-dir target-x] [--out FILE]"""
import argparse, os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
ap = argparse.ArgumentParser()
ap.add_argument('--build-dir', default='target')
ap.add_argument('--out', default=os.path.join(ROOT, 'build', 'excluded-files.txt'))
ap.add_argument('--seed', help='start from this list (faster; may leave out more than needed)')
args = ap.parse_args()
bdir = os.path.join(ROOT, args.build_dir)
KT = re.compile(r'^\[ERROR\] file://.*?/filtered-(src|test)/(\S+?):(\d+):\d+ (.*)$')
JV = re.compile(r'^\[ERROR\] .*?/filtered-(src|test)/(\S+?\.java):\[(\d+),\d+\] (.*)$')
ROOTS = {'src': 'src/main/java/', 'test': 'src/test/java/'}


def read(path):
    out = {}
    if os.path.exists(path):
        for line in open(path):
            p, _, why = line.partition('#')
            if p.strip():
                out[p.strip()] = why.strip()
    return out


fixed = read(os.path.join(ROOT, 'build', 'excluded-fixed.txt'))
needs = {p: why.split(': ')[0].split()[1:] for p, why in fixed.items() if why.startswith('needs ')}
excluded = {p: why for p, why in fixed.items() if p not in needs}
if args.seed:
    excluded.update((p, w) for p, w in read(args.seed).items() if os.path.exists(os.path.join(ROOT, p)))
for rnd in range(1, 60):
    for p, others in needs.items():
        if os.path.abspath(args.out) == os.path.join(ROOT, 'build', 'excluded-files.txt') and any(o in excluded for o in others):
            excluded.setdefault(p, fixed[p])
    with open(args.out, 'w') as f:
        for p in sorted(excluded):
            f.write(f'{p}  # {excluded[p]}\n')
    for d in ('classes', 'test-classes'):
        shutil.rmtree(os.path.join(bdir, d), ignore_errors=True)
    r = subprocess.run(['mvn', '-B', '-o', '-q', f'-DbuildDir={bdir}', f'-Dexcluded.list={args.out}', 'test-compile'],
                       cwd=ROOT, capture_output=True, text=True)
    log = r.stdout + r.stderr
    with open(os.path.join(ROOT, args.build_dir + '-fixpoint.log'), 'w') as f:
        f.write(log)
    new = {}
    for line in log.splitlines():
        m = KT.match(line) or JV.match(line)
        if m:
            p = ROOTS[m.group(1)] + m.group(2)
            if p not in excluded and p not in new:
                new[p] = f'line {m.group(3)}: {m.group(4)}'[:200]
    print(f'round {rnd}: exit {r.returncode}, {len(new)} more left out, {len(excluded)} before', flush=True)
    if r.returncode == 0:
        break
    if not new:
        print(log[-4000:])
        sys.exit(1)
    excluded.update(new)
total = sum(1 for d, _, fs in os.walk(os.path.join(ROOT, 'src/main/java')) for f in fs)
print(f'{len(excluded)} of {total} files left out')
